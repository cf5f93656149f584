package com.app.classsicradio.models;

/**
 * One recorded file: the name that the list shows and the path that the player opens.
 */
public class Recording {
   public final String name;
   public final String path;

   public Recording(String name, String path) {
      this.name = name;
      this.path = path;
   }
}
