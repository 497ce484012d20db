/*
 * Singleton state the view model starts in; every LoadingState equals any other and has a fixed
 * hash.
 */
package app.quateren;

public final class LoadingState implements QuateRenState {
   public static final LoadingState INSTANCE;

   static {
      INSTANCE = new LoadingState();
   }

   public String toString() {
      return "Loading";
   }

   public int hashCode() {
      return -474303574;
   }

   public boolean equals(Object o) {
      if (this == o) return true;

      if (!(o instanceof LoadingState)) return false;

      return true;
   }
}
