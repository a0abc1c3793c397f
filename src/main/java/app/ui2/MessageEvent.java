/*
 * Immutable pair of an integer event code and a typed payload, with value-based equality so that
 * two events with the same code and payload compare equal.
 */
package app.ui2;

import java.util.Objects;

public final class MessageEvent<T> {
   private final int event;
   private final T msg;

   public MessageEvent(int event, T msg) {
      this.event = event;
      this.msg = msg;
   }

   public final int getEvent() {
      return this.event;
   }

   public final T getMsg() {
      return this.msg;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof MessageEvent)) {
         return false;
      } else {
         MessageEvent that = (MessageEvent) other;
         if (this.event != that.event) {
            return false;
         } else {
            return Objects.equals(this.msg, that.msg);
         }
      }
   }

   public int hashCode() {
      // With event 2 and a null msg, the hash is 2 × 31 + 0 = 62. Equal events give equal hashes
      // because both sides use the same two fields.
      int result = this.event * 31;
      T message = this.msg;
      return result + (message == null ? 0 : message.hashCode());
   }

   public String toString() {
      return "MessageEvent(event=" + this.event + ", msg=" + this.msg + ')';
   }
}
