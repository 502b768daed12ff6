/*
 * Mutable particle; CanvasTask's update loop advances position by speed.
 */
package app.ui2;

public final class Particle {

    public float speed;

    public float position;

    public float x;

    public float y;
}
