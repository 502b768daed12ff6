/*
 * Runs one of two actions on a WordGame, chosen by mode. Mode 0 loads the stage. Any other value,
 * not only 1, starts a particle emitter over the game's tile container.
 */
package app.wordgame;

import animation.ParticleEmitter;

import com.jalvotia.entertainment.kids_fruit.word_game.WordGame;

public final class WordGameTask implements Runnable {
    public final WordGame game;

    public WordGameTask(WordGame game, int mode) {
        this.mode = mode;
        this.game = game;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                game.loadStage();
                break;

            default:
                WordGame wordGame = this.game;
                // The emitter is built from the game itself and a fixed drawable resource. Its
                // modifiers are added before start is called.
                final ParticleEmitter particleEmitter = new ParticleEmitter(wordGame, 500, 2131230844, 1000L);
                particleEmitter.addAngleModifier(0.2f);
                particleEmitter.addRotationSpeedModifier();
                particleEmitter.addRotationModifier();
                particleEmitter.start(wordGame.tileContainer, 40);
                break;
        }
    }

    public final int mode;
}
