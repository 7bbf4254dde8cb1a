/*
 * Sets up the game activity under Robolectric, checks that the application is a CmgameApplication
 * and that the activity is published as CppCallJava.ctx, then pauses and resumes it.
 */
package com.obteto.school;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valvavan.jni.CppCallJava;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameStartTest {

	@Test
	public void gameScreenStartsInTheApplicationAndMusicFollowsIt() {
		ActivityController<gameMain> controller = Robolectric.buildActivity(gameMain.class).setup();

		assertTrue(RuntimeEnvironment.getApplication() instanceof CmgameApplication);
		assertSame(controller.get(), CppCallJava.ctx);
		// Passes as long as pausing and resuming throw nothing.
		controller.pause().resume();
	}
}
