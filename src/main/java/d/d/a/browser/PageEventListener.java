package d.d.a.browser;

/**
 * Receives page events from BrowserWebViewClient.
 */
public class PageEventListener {
}
