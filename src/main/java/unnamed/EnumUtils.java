package unnamed;

public final class EnumUtils {
   private EnumUtils() {
   }

   /** The ordinal of an enum value that is counted from 1. */
   public static int ordinal(int value) {
      return value - 1;
   }
}
