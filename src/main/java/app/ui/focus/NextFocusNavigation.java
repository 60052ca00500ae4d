/*
 * Value type that holds four integer targets, one per direction, with field-based equals and
 * hashCode, a copy method, and a copy$default helper that keeps selected fields. Each direction
 * can be read through two getters, getX and getXTarget, which return the same field.
 */
package app.ui.focus;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NextFocusNavigation {
   private final int up;
   private final int right;
   private final int down;
   private final int left;

   public NextFocusNavigation(int up, int right, int down, int left) {
      this.up = up;
      this.right = right;
      this.down = down;
      this.left = left;
   }

   // Each set bit of the mask keeps the corresponding value of the given navigation.
   public static NextFocusNavigation copy$default(NextFocusNavigation navigation, int up, int right, int down, int left, int mask, Object handler) {
      // Example: mask 5 sets bits 1 and 4, so up and down come from navigation while the passed
      // right and left are used.
      if ((mask & 1) != 0) {
         up = navigation.up;
      }

      if ((mask & 2) != 0) {
         right = navigation.right;
      }

      if ((mask & 4) != 0) {
         down = navigation.down;
      }

      if ((mask & 8) != 0) {
         left = navigation.left;
      }

      // copy builds a new instance, and the source navigation is never changed.
      return navigation.copy(up, right, down, left);
   }

   public final int getUp() {
      return this.up;
   }

   public final int getRight() {
      return this.right;
   }

   public final int getDown() {
      return this.down;
   }

   public final int getLeft() {
      return this.left;
   }

   @NotNull
   public final NextFocusNavigation copy(int up, int right, int down, int left) {
      return new NextFocusNavigation(up, right, down, left);
   }

   @Override
   public boolean equals(@Nullable Object other) {
      // A null other fails the instanceof test and gives false; otherwise the fields are compared
      // up, right, down, left, stopping at the first difference.
      if (this == other) {
         return true;
      } else if (!(other instanceof NextFocusNavigation)) {
         return false;
      } else {
         NextFocusNavigation that = (NextFocusNavigation)other;
         if (this.up != that.up) {
            return false;
         } else if (this.right != that.right) {
            return false;
         } else if (this.down != that.down) {
            return false;
         } else {
            return this.left == that.left;
         }
      }
   }

   public final int getDownTarget() {
      return this.down;
   }

   public final int getLeftTarget() {
        return this.left;
   }

   @Override
   public int hashCode() {

      // Integer.hashCode returns the value itself, so up 1, right 2, down 3, left 4 gives
      // ((1*31+2)*31+3)*31+4 = 31810; large values overflow and wrap silently.
      int result=Integer.hashCode(this.up);
      int prime=31;
      result = prime * result + Integer.hashCode(this.right);
      result = prime * result + Integer.hashCode(this.down);
      result = prime * result + Integer.hashCode(this.left);
      return result;
   }

   public final int getRightTarget() {
      return this.right;
   }

   public final int getUpTarget() {
        return this.up;
   }

   @Override
   @NotNull
   public String toString() {
      return "NextFocusNavigation(up=" + this.up + ", right=" + this.right + ", down=" + this.down + ", left=" + this.left + ")";
   }
}
