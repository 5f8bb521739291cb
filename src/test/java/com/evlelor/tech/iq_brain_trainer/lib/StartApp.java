/*
 * Resolves the launcher activity class from the launch intent that the package manager builds from
 * the manifest, drives that activity through Robolectric's lifecycle, then draws its decor view
 * into a bitmap and saves it as a PNG. Native graphics mode makes the canvas draw actual pixels.
 */
package com.evlelor.tech.iq_brain_trainer.lib;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android does, from the launcher entry of its manifest, and writes what the
 * screen shows to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
	@Test
	public void start() throws Exception {
		android.content.Context context = RuntimeEnvironment.getApplication();
		// getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
		// and the next line then throws.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		// setup runs create, start and resume and makes the activity visible, so the decor view
		// has a width and height by the time they are read below.
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		View screen = activity.getWindow().getDecorView();
		// createBitmap throws if either size is 0, so this depends on that layout.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		// The path is relative to the working directory, and FileOutputStream throws if the target
		// folder does not exist.
		File file = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		// Only checks that something was written, not what the screen shows.
		assertTrue(file.length() > 0);
	}
}
