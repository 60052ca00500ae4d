/*
 * Mutable holder for one Config and one Status, each with a plain getter and setter; both fields
 * are null until their setters run.
 */
package com.pritanor.android.config;

import za.o_2;

public final class ConfigHolder {
   @o_2
   private Config config;
   @o_2
   private Status status;

   public final void setConfig(@o_2 Config config) {
      this.config = config;
   }

   @o_2
   public final Config getConfig() {
      return this.config;
   }

   @o_2
   public final Status getStatus() {
      return this.status;
   }

   public final void setStatus(@o_2 Status status) {
      this.status = status;
   }
}
