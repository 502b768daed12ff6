/*
 * Runs one canvas loop on its own thread, chosen by the mode. Mode 3 polls isReady every 100 ms
 * and then starts the update, draw and spawn threads once each. Mode 2 adds a particle at random
 * intervals scaled by speedFactor. Mode 0 advances every particle's position by elapsed time while
 * holding the particles lock. Mode 1 requests a redraw every 25 ms and posts a mode-4 task to the
 * canvas handler, where the default case returns at once. Each loop ends only when its thread is
 * interrupted.
 */
package app.ui2;

import com.jalvotia.entertainment.kids_fruit.CanvasView;

import java.util.ArrayList;

public final class CanvasTask implements Runnable {

    /*
     * Selects which canvas loop this task runs
     * */
    public final int mode;

    public final CanvasView canvas;

    public CanvasTask(CanvasView canvas, int mode) {
        this.mode = mode;
        this.canvas = canvas;
    }

    /*
     * Override Methods
     * */
    @Override
    public final void run() {
        // No case breaks, but each case returns (cases 0, 1 and 2 loop until their thread is
        // interrupted), so none falls through.
        switch (this.mode) {
            case 3: {
                // Waits until the canvas is ready, then starts its worker threads
                while (true) {
                    // Thread.start may be called only once per thread, so this task must not reach
                    // this branch twice for the same canvas.
                    if (!this.canvas.isReady) {
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        this.canvas.updateThread.start();
                        this.canvas.drawThread.start();
                        this.canvas.spawnThread.start();
                        return;
                    }
                }
            }
            case 2: {
                while (true) {
                    try {
                        double random = Math.random() * 100.0;
                        float speedFactor = this.canvas.speedFactor;
                        this.canvas.addParticle();
                        // The delay is (random + 100) / speedFactor ms, so between 100/s and
                        // 200/s. With random 50 and speedFactor 2 it is 75 ms. If speedFactor is 0
                        // the float division gives infinity, and the int cast turns that into
                        // Integer.MAX_VALUE.
                        Thread.sleep((int) (random / speedFactor + 100.0F / speedFactor));
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
            case 0: {
                long lTimeInMillis;
                while (true) {
                    try {
                        while (true) {
                            lTimeInMillis = System.currentTimeMillis() - this.canvas.lastUpdateTime;
                            synchronized (this.canvas.particles) {
                                for (Particle particle : (ArrayList<Particle>) this.canvas.particles) {
                                    // The position grows by elapsed ms × 0.05 × speed. An elapsed
                                    // time of 10 ms at speed 2 adds 1.0.
                                    particle.position = (float) (lTimeInMillis * 0.05 * particle.speed + particle.position);
                                }
                                this.canvas.particles.size();
                            }
                            // The timestamp is taken after the lock is released, so time spent
                            // waiting for the lock is not counted in the next step.
                            this.canvas.lastUpdateTime = System.currentTimeMillis();
                            Thread.sleep(10);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
            case 1: {
                while (true) {
                    try {
                        // postInvalidate can be called from this worker thread; the redraw happens
                        // on the UI thread.
                        this.canvas.postInvalidate();
                        this.canvas.handler.post(new CanvasTask(this.canvas, 4));
                        Thread.sleep(25);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                        return;
                    }
                }
            }
            default:
                return;
        }
    }
}
