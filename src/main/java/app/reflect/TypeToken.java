/*
 * Captures a full generic type, canonicalizes it with Gson's type helpers, and keeps its raw class
 * and a hash computed once. The type comes either from the type argument of an anonymous subclass
 * or from a Type passed in. Equality and hashing use only the canonical type, so tokens built
 * either way for the same type compare equal.
 */
package app.reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
   public final Class<? super T> rawType;
   public final Type type;
   public final int cachedHash;

   public TypeToken() {
      Type superclass = getClass().getGenericSuperclass();
      // A token created without a subclass type argument has a plain Class as its superclass, so
      // it is rejected.
      if (superclass instanceof Class) {
         throw new RuntimeException("Missing type parameter.");
      } else {
         // Index 0 is the T of the subclass declaration: new TypeToken<List<String>>(){} yields
         // List<String>, with raw type List.
         this.type = $Gson$Types.canonicalize(((ParameterizedType)superclass).getActualTypeArguments()[0]);
         this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
         this.cachedHash = this.type.hashCode();
      }
   }

   @Override
   public final boolean equals(Object other) {
      return other instanceof TypeToken && $Gson$Types.equals(this.type, ((TypeToken)other).type);
   }

   @Override
   public final int hashCode() {
      return this.cachedHash;
   }

   @Override
   public final String toString() {
      return $Gson$Types.typeToString(this.type);
   }

   public TypeToken(Type type) {
      Objects.requireNonNull(type);
      this.type = $Gson$Types.canonicalize(type);
      this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
      this.cachedHash = this.type.hashCode();
   }
}
