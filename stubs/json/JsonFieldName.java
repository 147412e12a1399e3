// Stand-in for R8-renamed com.google.gson.annotations.SerializedName, for the one Java file that names
// it (a UI model that Gson never reads); the Kotlin files import the real annotation under this name.
package json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface JsonFieldName {
    String value();
}
