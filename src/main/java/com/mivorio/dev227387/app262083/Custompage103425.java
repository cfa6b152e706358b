/*
 * Shows one WebView page inside an ActionBarSherlock activity. onCreate styles the action bar and
 * sets up the WebView with this page's chrome, view and download clients. It then does one of
 * three things: load an asset page named by an intent extra, restore saved state, or load a
 * default URL from resources. Lifecycle callbacks forward to LifecycleHelper and AnalyticsHelper
 * while pausing and resuming the WebView and cookie syncing. The back key walks WebView history
 * before leaving the screen.
 */
package com.mivorio.dev227387.app262083;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Custompage103425 extends SherlockActivity {

	/**
	 * Set in onCreate; onKeyDown and onSaveInstanceState use it unchecked, so they rely on
	 * onCreate having run first.
	 */
	WebView webView;
	int actionBarStyle = -1;
	private int savedActionBarStyle = -1;
	boolean pageVisible = true;
	/**
	 * When true at menu creation, onCreateOptionsMenu puts the progress view on the refresh item
	 * straight away.
	 */
	boolean progressVisible = false;
	boolean geolocationEnabled = false ;
	private boolean zoomEnabled = true ; 


	/**
	 * Calls a no-argument WebView method by name, ignoring it if unavailable
	 */
	private void invokeWebViewMethod(String name)
	{
		// getMethod sees only public methods, and a missing method, an access failure or an
		// exception thrown inside the call is swallowed silently.
		if (webView != null) {
			try {
				Method method = WebView.class.getMethod(name);
				method.invoke(webView);
			} catch (NoSuchMethodException ex) {
				// ignore
			} catch (IllegalAccessException ex) {
				// ignore
			} catch (InvocationTargetException ex) {
			    // ignore
			}
		}
	}

	private MenuItem refreshItem;

	/**
	 * Show progress in action bar, if available
	 */
	protected final void showActionBarProgress() {
		if (refreshItem != null) {
			// The indeterminate progress layout replaces the item's normal look, and
			// hideActionBarProgress passes null to clear it again.
			refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
		}
	}

	/**
	 * Hide progress in action bar, if available
	 */
	protected final void hideActionBarProgress() {
		if (refreshItem != null) {
			refreshItem.setActionView(null);
		}
	}

	@Override
	public void onBackPressed() {
		LifecycleHelper.onActivityBackPressed(this);
		// Do default handling
		super.onBackPressed();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set the view from the layout
		setContentView(R.layout.custompage103425);

		AnalyticsHelper.init(this);

		// Set up the action bar
		final ActionBar actionBar;
		// Resolves only while no style is held, so a value set before onCreate is kept.
		if (actionBarStyle == -1) {
			actionBarStyle = ActionBarHelper.resolveStyle(this);
		}
		actionBar = getSupportActionBar();
		if (actionBar != null) {
			ActionBarHelper.configure(actionBar, false);
			ActionBarHelper.applyStyle(actionBar, actionBarStyle);
		}

		// Initialize cookie support
		CookieSyncManager.createInstance(this);

		// Initialize the WebView
		webView = (WebView)findViewById(R.id.webView1);


		// The clients and download listener are all attached before any loadUrl or restoreState
		// below, so the first page already goes through them.
		webView.setWebChromeClient(new Custompage103425ChromeClient(this)) ;

		if (this.geolocationEnabled)
		{

			webView.getSettings().setGeolocationEnabled(true);
		} 

		webView.setWebViewClient(new Custompage103425ViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true); 
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true); 
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		// The path is built from the package name: a package a.b gives /data/data/a.b/databases/.
		webView.getSettings().setDatabasePath("/data/data/" + getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		}

		// Zoom options
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);

		// With zoomEnabled true the page is laid out on a wide viewport and first shown zoomed out
		// to fit the screen.
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
		webView.getSettings().setUseWideViewPort(zoomEnabled);


		webView.setDownloadListener(new Custompage103425DownloadListener(this));

		// Check whether there's a custom web page to load
		String loadPage = "";
		final Intent intent = getIntent();
		if (intent != null) {
			// getStringExtra returns null when the extra is absent, which the check below treats
			// the same as an empty string.
			loadPage = intent.getStringExtra("com.mivorio.dev227387.app262083.NAVIGATION_PAGE");
		}

		if ((loadPage != null) && (!loadPage.equals(""))) {
			loadPage = "file:///android_asset/Custompage103425" + loadPage;
			webView.loadUrl(loadPage);
		} else if (savedInstanceState != null) {
			webView.restoreState(savedInstanceState);
		} else {
			String url = getString(R.string.Custompage103425_webview_content);
			webView.loadUrl(url);
		}

		LifecycleHelper.onActivityCreated(this, (LinearLayout) findViewById(R.id.contentLayout), BannerPosition.NONE);

		StartupHelper.start(this);
	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Id 0 is built by AdBannerHelper and refreshed in onPrepareDialog; any other id gets the
		// default handling.
		switch (id) {
		case 0: 
			return AdBannerHelper.createDialog(this); 
		default: 
			return super.onCreateDialog(id);

		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		final MenuInflater inflater = getSupportMenuInflater();
		inflater.inflate(R.menu.webview_options_menu, menu);
		ActionBarHelper.inflateMenu(inflater, menu);

		// Save a reference to the refresh item
		refreshItem = menu.findItem(R.id.refresh);

		// Show progress if required
		if (progressVisible) {
			// Applies a progress request made before the menu existed, when the show call found no
			// refresh item yet.
			showActionBarProgress();
		}

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy() {
		LifecycleHelper.onActivityDestroyed(this);

		// Do default processing
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back walks the WebView history first and is consumed; only with no history left does the
		// key reach the default handling.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = true;

		switch (item.getItemId()) {
		case R.id.refresh:
			if (webView != null) {
				webView.reload();
			}
			break;
		default:
			if (!ActionBarHelper.handleMenuItem(this, item)) {
				if (!super.onOptionsItemSelected(item)) {
					result = false;
				}
			} 
			break;
		}

		return result;
	}

	@Override
	protected void onPause() {
		// The helpers are told before super.onPause, while the WebView pause and the cookie sync
		// stop come after it; onResume runs the mirror order.
		LifecycleHelper.beforePause();
		LifecycleHelper.onActivityPaused(this);
		super.onPause();
		invokeWebViewMethod("onPause");
		// getInstance depends on the createInstance call made in onCreate.
		CookieSyncManager.getInstance().stopSync();
	}

	@Override
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);

		if (id == 0)
			AdBannerHelper.prepareDialog(dialog);
	}

	@Override
	protected void onResume() {
		super.onResume();
		invokeWebViewMethod("onResume");
		CookieSyncManager.getInstance().startSync();
		LifecycleHelper.onActivityResumed(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Writes WebView history into the bundle that onCreate restores when no page extra is
		// given.
		webView.saveState(outState);
	}

	@Override
	protected void onStart() {
		super.onStart();

		LifecycleHelper.onActivityStarted(this);

		// Update the action bar style
		ActionBarHelper.updateStyle(getSupportActionBar(), actionBarStyle);


		AnalyticsHelper.onActivityStarted(this, "Custom Page");
	}

	@Override
	protected void onStop() {
		super.onStop();

		LifecycleHelper.afterStop();
		AnalyticsHelper.onActivityStopped(this);
	}


}
