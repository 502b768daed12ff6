/*
 * Exception that carries either an ErrorPayload in its own cause field or a Throwable as the
 * standard cause; the Throwable constructor leaves the field null.
 */
package error;

import payload.ErrorPayload;

public final class WrappedException extends Exception {
   public ErrorPayload cause;

   public WrappedException(ErrorPayload cause) {
      this.cause = cause;
   }

   public WrappedException(Throwable cause) {
      super(cause);
   }
}
