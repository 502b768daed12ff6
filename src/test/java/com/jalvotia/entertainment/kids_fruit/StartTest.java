/*
 * Starts the app through the inherited startApp, then checks that FruitApplication's static font,
 * flip animation and data store were set up, and that the main activity's grid recycler holds that
 * very gridAdapter with 57 items.
 */
package com.jalvotia.entertainment.kids_fruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The launcher starts the app and opens the fruit grid. */
public class StartTest extends AppTest {

    @Test
    public void launcherOpensTheFruitGrid() {
        ActivityMain main = startApp();
        assertNotNull(FruitApplication.persianFont);
        assertNotNull(FruitApplication.flipAnimation);
        assertNotNull(FruitApplication.dataStore);
        assertEquals(57, main.gridAdapter.getItemCount());
        assertTrue(main.gridRecycler.getAdapter() == main.gridAdapter);
    }
}
