package unnamed;

/**
 * The app's single state object.
 */
public final class AppState {
   private static final AppState INSTANCE = new AppState();

   private AppState() {
   }

   public static AppState getInstance() {
      return INSTANCE;
   }
}
