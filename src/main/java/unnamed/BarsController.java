package unnamed;

/**
 * Asks for light or dark system bars, as the API level can.
 */
public abstract class BarsController {
   public abstract void setLightStatusBars(boolean light);

   public abstract void setLightNavigationBars(boolean light);
}
