/*
 * Holds a generic Java type, taken either from the type argument of an anonymous subclass or from
 * a given Type, and canonicalized with Gson's internal type utilities. The raw class and hash code
 * are computed once at construction, and equality compares the types, not the token classes.
 */
package typetoken;

import com.google.gson.internal.$Gson$Preconditions;
import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class TypeToken<T> {
   final Class rawType;
   final int cachedHash;
   final Type runtimeType;

   /**
    * Meant for anonymous subclasses: new TypeToken<List<String>>(){} captures List<String>, with
    * raw type List.
    */
   protected TypeToken() {
      this.runtimeType = captureSuperType(this.getClass());
      this.rawType = $Gson$Types.getRawType(this.runtimeType);
      this.cachedHash = this.runtimeType.hashCode();
   }

   TypeToken(Type type) {
      this.runtimeType = $Gson$Types.canonicalize((Type)$Gson$Preconditions.checkNotNull(type));
      this.rawType = $Gson$Types.getRawType(this.runtimeType);
      this.cachedHash = this.runtimeType.hashCode();
   }

   public static TypeToken get(Class type) {
      return new TypeToken(type);
   }

   public static TypeToken get(Type type) {
      return new TypeToken(type);
   }

   /**
    * A direct subclass written without a type argument has a plain Class as its superclass and is
    * rejected with "Missing type parameter."
    */
   static Type captureSuperType(Class subclass) {
      Type superclass = subclass.getGenericSuperclass();
      if(superclass instanceof Class) {
         throw new RuntimeException("Missing type parameter.");
      } else {
         return $Gson$Types.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
      }
   }

   public final Class getRawType() {
      return this.rawType;
   }

   public final Type getType() {
      return this.runtimeType;
   }

   /**
    * Because only the types are compared, an anonymous-subclass token and get(sameType) are equal.
    */
   public final boolean equals(Object other) {
      return other instanceof TypeToken && $Gson$Types.equals(this.runtimeType, ((TypeToken)other).runtimeType);
   }

   public final int hashCode() {
      return this.cachedHash;
   }

   public final String toString() {
      return $Gson$Types.typeToString(this.runtimeType);
   }
}
