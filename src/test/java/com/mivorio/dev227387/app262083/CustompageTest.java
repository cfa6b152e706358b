/*
 * Drives each page screen under Robolectric and checks what the helper classes give them. The
 * checks cover page choice, state restore, refresh and progress, Back through history, link and
 * download handoff, and geolocation answers. They also cover the bar's look, Exit, the one-time
 * dialog, analytics log lines and lifecycle tracking. SCREENS lists the four screens, so most
 * tests loop over all of them. The lifecycle test reads static LifecycleHelper state shared by
 * every test, so it compares against a value taken at its start.
 */
package com.mivorio.dev227387.app262083;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CustompageTest {

	/**
	 * A generic array cannot be created directly, hence the raw array and the suppressed warning.
	 */
	@SuppressWarnings("unchecked")
	private static final Class<? extends Activity>[] SCREENS = new Class[] {
			Custompage103424.class, Custompage103425.class, Custompage103426.class, Custompage103427.class};

	/**
	 * The extra a screen reads to choose a page inside its asset folder, as
	 * navigationExtraChoosesThePage shows.
	 */
	private static final String PAGE_EXTRA = "com.mivorio.dev227387.app262083.NAVIGATION_PAGE";

	/**
	 * Every screen's layout holds its WebView as webView1. The shadow records loads, history,
	 * reloads and the installed clients.
	 */
	private static ShadowWebView webViewOf(Activity activity) {
		return shadowOf((WebView) activity.findViewById(R.id.webView1));
	}

	@Test
	public void eachScreenLoadsItsDefaultPage() throws Exception {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.mivorio.dev227387.app262083");
		// The launcher intent must name Custompage103424, so that screen is where the app opens.
		assertEquals(Custompage103424.class.getName(), launcher.getComponent().getClassName());
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			String name = screen.getSimpleName();
			// With no extra, each screen loads index.html from the asset folder named after its
			// class; for example, Custompage103425 loads Custompage103425/index.html.
			assertEquals("file:///android_asset/" + name + "/index.html", webViewOf(activity).getLastLoadedUrl());
			// Opening the asset proves the page ships with the app; a missing file throws and
			// fails the test.
			activity.getAssets().open(name + "/index.html").close();
		}
	}

	@Test
	public void navigationExtraChoosesThePage() {
		// The extra is joined to the screen's folder, so /about.html loads
		// Custompage103425/about.html.
		Intent intent = new Intent().putExtra(PAGE_EXTRA, "/about.html");
		Activity activity = Robolectric.buildActivity(Custompage103425.class, intent).setup().get();
		assertEquals("file:///android_asset/Custompage103425/about.html", webViewOf(activity).getLastLoadedUrl());

		// An empty extra falls back to index.html, the same as no extra.
		activity = Robolectric.buildActivity(Custompage103425.class, new Intent().putExtra(PAGE_EXTRA, "")).setup().get();
		assertEquals("file:///android_asset/Custompage103425/index.html", webViewOf(activity).getLastLoadedUrl());
	}

	@Test
	public void recreatedScreenRestoresItsWebView() {
		ActivityController<Custompage103424> controller = Robolectric.buildActivity(Custompage103424.class).setup();
		webViewOf(controller.get()).pushEntryToHistory("file:///android_asset/Custompage103424/about.html");
		// After recreate, the new instance must show the last history entry, about.html, rather
		// than reload index.html.
		controller.recreate();
		assertEquals("file:///android_asset/Custompage103424/about.html", webViewOf(controller.get()).getLastLoadedUrl());
		for (Class<? extends Activity> screen : SCREENS) {
			Bundle state = new Bundle();
			Robolectric.buildActivity(screen).setup().saveInstanceState(state);
			// Every screen's saved state must hold the view hierarchy, which carries the WebView's
			// part.
			assertTrue(screen.getSimpleName(), state.containsKey("android:viewHierarchyState"));
		}
	}

	@Test
	public void refreshReloadsThePage() {
		Activity activity = Robolectric.buildActivity(Custompage103426.class).setup().get();
		// clickMenuItem returns true only if the screen consumes the item; Refresh must reload
		// exactly once.
		assertTrue(shadowOf(activity).clickMenuItem(R.id.refresh));
		assertEquals(1, webViewOf(activity).getReloadInvocations());
	}

	@Test
	public void progressShowsOnTheRefreshItem() throws Exception {
		for (Class<? extends Activity> screen : SCREENS) {
			// Only create runs here, so the options menu is not built yet and refreshItem is still
			// null.
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).create();
			Activity activity = controller.get();
			WebView webView = activity.findViewById(R.id.webView1);
			Field refreshItem = screen.getDeclaredField("refreshItem");
			refreshItem.setAccessible(true);
			// A load under way before the menu exists shows once it is built
			assertNull(refreshItem.get(activity));
			// Progress 30 arrives before the menu exists. Once start, resume and visible build the
			// menu, the spinner must be on it, so the screen applies the stored progressVisible at
			// that point.
			webViewOf(activity).getWebChromeClient().onProgressChanged(webView, 30);
			controller.start().resume().visible();
			assertNotNull(((MenuItem) refreshItem.get(activity)).getActionView());

			// Reaching 100 removes the action view, and 99 afterwards puts it back, tracing both
			// flips of the flag.
			webViewOf(activity).getWebChromeClient().onProgressChanged(webView, 100);
			assertNull(((MenuItem) refreshItem.get(activity)).getActionView());
			webViewOf(activity).getWebChromeClient().onProgressChanged(webView, 99);
			assertNotNull(((MenuItem) refreshItem.get(activity)).getActionView());
		}
	}

	@Test
	public void backGoesThroughTheHistoryThenCloses() {
		Activity activity = Robolectric.buildActivity(Custompage103427.class).setup().get();
		ShadowWebView webView = webViewOf(activity);
		// With two entries, the first Back goes back once and keeps the screen open. The second
		// Back finds nothing to go back to and finishes the screen, with no further goBack.
		webView.pushEntryToHistory("file:///android_asset/Custompage103427/index.html");
		webView.pushEntryToHistory("file:///android_asset/Custompage103427/about.html");
		pressBack(activity);
		assertEquals(1, webView.getGoBackInvocations());
		assertFalse(activity.isFinishing());
		pressBack(activity);
		assertEquals(1, webView.getGoBackInvocations());
		assertTrue(activity.isFinishing());
	}

	private static void pressBack(Activity activity) {
		// A down and an up are both sent, as a real key press delivers them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	@Test
	public void linksStayInThePageOrGoToTheSystem() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			WebView webView = activity.findViewById(R.id.webView1);
			WebViewClient client = webViewOf(activity).getWebViewClient();
			// The schemes http, upper-case HTTPS and file all stay in the page, and none of them
			// starts an activity.
			assertFalse(client.shouldOverrideUrlLoading(webView, "http://localhost/page.html"));
			assertFalse(client.shouldOverrideUrlLoading(webView, "HTTPS://localhost/page.html"));
			assertFalse(client.shouldOverrideUrlLoading(webView, "file:///android_asset/about.html"));
			assertNull(shadowOf(activity).getNextStartedActivity());

			// mailto is handed off as ACTION_VIEW carrying the same Uri.
			assertTrue(client.shouldOverrideUrlLoading(webView, "mailto:someone@localhost"));
			Intent sent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, sent.getAction());
			assertEquals(Uri.parse("mailto:someone@localhost"), sent.getData());
		}
	}

	@Test
	public void downloadGoesToTheSystem() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			// The agent, disposition and length are arbitrary; only the URL and the MIME type must
			// reach the intent.
			webViewOf(activity).getDownloadListener().onDownloadStart("http://localhost/file.pdf", "agent", "attachment", "application/pdf", 10);
			Intent sent = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, sent.getAction());
			assertEquals(Uri.parse("http://localhost/file.pdf"), sent.getData());
			assertEquals("application/pdf", sent.getType());
		}
	}

	@Test
	public void geolocationIsAnsweredWithTheScreensFlag() throws Exception {
		for (Class<? extends Activity> screen : SCREENS) {
			final List<Boolean> answers = new ArrayList<Boolean>();
			// Records only the allow flag of each answer.
			GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(allow);
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			webViewOf(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost", callback);
			// The first prompt sees the default false. Setting the field between the prompts
			// changes the next answer, giving false then true.
			screen.getDeclaredField("geolocationEnabled").setBoolean(activity, true);
			webViewOf(activity).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost", callback);
			assertEquals(Arrays.asList(false, true), answers);
		}
	}

	@Test
	public void actionBarHasTheAppBackgroundAndNoUpArrow() throws Exception {
		Custompage103425 activity = Robolectric.buildActivity(Custompage103425.class).setup().get();
		// DISPLAY_HOME_AS_UP must be clear, so the screens show no Up arrow.
		assertEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
		View container = activity.getWindow().getDecorView().findViewById(
				Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
		// Reads the container's private background by reflection. It compares the color with the
		// actionbar_background drawable, so both casts need that drawable to be a ColorDrawable.
		Field background = container.getClass().getDeclaredField("mBackground");
		background.setAccessible(true);
		int expected = ((ColorDrawable) activity.getResources().getDrawable(R.drawable.actionbar_background)).getColor();
		assertEquals(expected, ((ColorDrawable) background.get(container)).getColor());
	}

	@Test
	public void exitClosesEveryOpenScreen() {
		Activity first = Robolectric.buildActivity(Custompage103424.class).setup().get();
		Activity second = Robolectric.buildActivity(Custompage103426.class).setup().get();
		// Exit chosen on the second screen must finish the first as well, through
		// LifecycleHelper.closeAll.
		assertTrue(shadowOf(second).clickMenuItem(R.id.exit));
		assertTrue(first.isFinishing());
		assertTrue(second.isFinishing());
	}

	@Test
	public void startupDialogShowsOnTheFirstStartOnly() {
		Robolectric.buildActivity(Custompage103424.class).setup();
		// The first setup shows dialog 0 with the ad_placeholder text.
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(dialog.getContext().getString(R.string.ad_placeholder), shadowOf(dialog).getMessage().toString());
		dialog.dismiss();

		Robolectric.buildActivity(Custompage103425.class).setup();
		// A second screen finds the flag set, so no new dialog appears and the latest is still the
		// dismissed one.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertFalse(dialog.isShowing());
	}

	@Test
	public void startAndStopAreLogged() {
		ActivityController<Custompage103427> controller = Robolectric.buildActivity(Custompage103427.class).setup();
		controller.pause().stop();
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
			messages.add(item.msg);
		}
		// A setup, a pause and a stop must give exactly two Analytics lines. The start line
		// carries the name Custom Page and the class name, and the stop line carries the class
		// name.
		assertEquals(2, messages.size());
		assertTrue(messages.get(0), messages.get(0).contains("start Custom Page (Custompage103427)"));
		assertTrue(messages.get(1), messages.get(1).contains("stop Custompage103427"));
	}

	@Test
	public void lifecycleIsFollowed() {
		// The count is static and shared by every test, so the checks are relative to the value on
		// entry.
		int started = LifecycleHelper.startedCount;
		ActivityController<Custompage103426> controller = Robolectric.buildActivity(Custompage103426.class).setup();
		Custompage103426 activity = controller.get();
		assertSame(activity, LifecycleHelper.frontActivity);
		assertEquals(started + 1, LifecycleHelper.startedCount);

		controller.pause();
		// A pause of the screen must also pause its WebView.
		assertTrue(webViewOf(activity).wasOnPauseCalled());
		// The front screen is cleared on pause and set again on resume.
		assertNull(LifecycleHelper.frontActivity);
		controller.resume();
		assertSame(activity, LifecycleHelper.frontActivity);

		controller.pause().stop().destroy();
		// A full pause, stop and destroy returns the count to the baseline and takes the screen
		// out of openActivities.
		assertEquals(started, LifecycleHelper.startedCount);
		assertFalse(LifecycleHelper.openActivities.contains(activity));
	}
}
