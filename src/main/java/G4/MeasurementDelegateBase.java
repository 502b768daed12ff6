package G4;

import I4.Z0;

/**
 * Declares no members, so every Z0 method must be implemented by a subclass.
 */
public abstract class MeasurementDelegateBase implements Z0 {
    // Abstract base for measurement delegates.
}
