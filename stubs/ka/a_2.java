// Stand-in for R8-renamed com.google.gson.reflect.TypeToken: Gson's TypeToken accepts only its direct subclasses, so this
// reads the type argument of its own anonymous subclass the same way; e = getType.
package ka;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class a_2<T> {
    private final Type type;

    protected a_2() { type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0]; }

    public Type e() { return type; }
}
