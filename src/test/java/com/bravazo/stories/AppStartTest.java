/*
 * Robolectric tests of how the app starts, run against a stub server shared by the class. launch()
 * resolves the launcher activity from the manifest and follows each activity it starts until one
 * stays. show() then prints that screen's texts and saves a PNG of it. A stored profile decides
 * whether the start ends on login or on home. The splash test checks that tearing the splash down
 * before its delayed callback runs starts nothing.
 */
package com.bravazo.stories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bravazo.stories.home.owner.activity.HomeActivity;
import com.bravazo.stories.splash.api.Profile;
import com.bravazo.stories.splash.owner.activity.LoginActivity;
import com.bravazo.stories.splash.owner.activity.SplashActivity;
import com.bravazo.stories.splash.owner.fragment.SplashFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.StubServer;

/**
 * The start: the application from the manifest, then the launcher activity, as Android starts the app,
 * against the stub server. Also the README's start command: it prints the screen the app reaches and
 * writes its screenshot to target/screenshots/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
  private static StubServer server;

  @BeforeClass
  public static void startServer() throws Exception {
    // Also sets the base and CDN URL properties to the server, which the logo URL below reads.
    server = TestApp.startStubServer();
  }

  @AfterClass
  public static void stopServer() {
    server.stop();
  }

  @Test
  public void launcherOpensLoginWhenNoProfileIsStored() throws Exception {
    assertEquals(LoginActivity.class, launch().getClass());
  }

  @Test
  public void launcherOpensHomeWhenAProfileIsStored() throws Exception {
    Profile profile = new Profile();
    profile.setCompanyId("1");
    profile.setId("11");
    profile.setLogo(System.getProperty("stories.cdn.url") + "companyLogo/amber.png"); // as login stores it
    // Written through Room on another thread before launch, so the start finds the profile.
    TestApp.storeProfile(profile);
    assertEquals(HomeActivity.class, launch().getClass());
  }

  @Test
  public void splashClosedWithinItsDelayOpensNothing() throws Exception {
    ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
    // The fragment's handler is where the splash posts its pending step.
    Handler handler = ((SplashFragment) splash.get().getSupportFragmentManager()
        .findFragmentById(R.id.splash_fragment)).getHandler();
    // Polls up to 250 times, 20 ms apart (about 5 s), until the fragment has posted something;
    // only then does tearing it down test the cancellation.
    for (int wait = 0; wait < 250 && !handler.hasMessagesOrCallbacks(); wait++) {
      Thread.sleep(20);
      ShadowLooper.idleMainLooper();
    }
    splash.pause().stop().destroy();
    // Runs 2 s of looper time, so a callback still posted within that time would run and start an
    // activity.
    ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
  }

  /** Starts the launcher activity and follows the activities it starts until one stays. */
  static Activity launch() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setPackage(app.getPackageName());
    // Resolves the launcher as the system does: ACTION_MAIN with CATEGORY_LAUNCHER in the app's
    // package.
    intent.setComponent(app.getPackageManager().resolveActivity(intent, 0).getComponentInfo().getComponentName());
    Activity activity = null;
    // At most 5 hops, so activities that keep starting each other cannot loop forever; the last
    // one built is returned.
    for (int step = 0; intent != null && step < 5; step++) {
      // Built with the intent so its extras reach the activity; setup() takes it through create,
      // start and resume.
      activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
          .asSubclass(Activity.class), intent).setup().get();
      intent = null;
      // Each try sleeps 20 ms and runs 100 ms of looper time, up to 100 tries. If nothing starts
      // in that time, this activity is the one that stays.
      for (int wait = 0; wait < 100 && intent == null; wait++) {
        Thread.sleep(20);
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        intent = shadowOf(app).getNextStartedActivity();
      }
    }
    show(activity);
    return activity;
  }

  /** Prints the activity and its visible texts, and writes its screenshot under target/screenshots/. */
  static void show(Activity activity) throws Exception {
    View root = activity.getWindow().getDecorView();
    StringBuilder texts = new StringBuilder();
    collectTexts(root, texts);
    System.out.println("Screen: " + activity.getClass().getSimpleName() + texts);
    // The size is kept at least 1x1 because createBitmap rejects a zero side, which a window not
    // yet laid out would give.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
        Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // A relative path under the working directory, one file per activity class, so a rerun
    // overwrites it.
    File file = new File("target/screenshots/" + activity.getClass().getSimpleName() + ".png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file.getAbsolutePath());
  }

  private static void collectTexts(View view, StringBuilder texts) {
    // INVISIBLE and GONE views are skipped together with all their children.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Empty texts are left out so the printout lists only what a user would read.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.append("\n  ").append(((TextView) view).getText());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collectTexts(((ViewGroup) view).getChildAt(i), texts);
      }
    }
  }
}
