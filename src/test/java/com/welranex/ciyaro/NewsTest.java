/*
 * Tests the news side of the app. NewsActivity loads the link from its intent, RSSHandler and
 * XMLParser read the same sample feed, and MoreAppsAdapter builds one row per app. The sample
 * mixes an enclosure image, a plain image element and a padded title, to show how each parser
 * treats them.
 */
package com.welranex.ciyaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sportsapi.AppHost.text;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.welranex.ciyaro.activities.NewsActivity;
import com.welranex.ciyaro.adapters.MoreAppsAdapter;
import com.welranex.ciyaro.objects.AppObj;
import com.welranex.ciyaro.objects.FeedsObj;
import com.welranex.ciyaro.xml.utils.RSSHandler;
import com.welranex.ciyaro.xml.utils.XMLParser;

import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class NewsTest extends AppTestCase {
	/**
	 * The channel's own title and link sit outside any item, and neither parser turns them into
	 * entries: both report two items.
	 */
	private static final String RSS = "<rss><channel><title>Feed</title><link>http://news.example/</link>"
			+ "<item><title> First </title><link>http://news.example/1</link><pubDate>Mon, 17 Aug 2026</pubDate>"
			+ "<enclosure url=\"http://news.example/1.jpg\" type=\"image/jpeg\"/></item>"
			+ "<item><title>Second</title><link>http://news.example/2</link><pubDate>Tue, 18 Aug 2026</pubDate>"
			+ "<image>http://news.example/2.jpg</image></item></channel></rss>";

	@Test
	public void newsLoadsItsLinkAndWithoutPlayServicesShowsTheErrorDialog() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class)
				.putExtra("link", "http://news.example/1");
		NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
		WebView webView = (WebView) activity.findViewById(R.id.wv_news);
		assertEquals("http://news.example/1", shadowOf(webView).getLastLoadedUrl());
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void rssHandlerCollectsTheItems() throws Exception {
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		XMLReader reader = factory.newSAXParser().getXMLReader();
		RSSHandler handler = new RSSHandler();
		reader.setContentHandler(handler);
		reader.parse(new InputSource(new StringReader(RSS)));
		ArrayList<FeedsObj> items = handler.getListRss();
		assertEquals(2, items.size());
		// The title is trimmed: " First " becomes "First".
		assertEquals("First", items.get(0).getmNewsTitle());
		assertEquals("http://news.example/1", items.get(0).getmLinkNews());
		assertEquals("Mon, 17 Aug 2026", items.get(0).getmPubDate());
		// RSSHandler takes item one's image from the enclosure url attribute and item two's from
		// the image element.
		assertEquals("http://news.example/1.jpg", items.get(0).getmUriImg());
		assertEquals("http://news.example/2.jpg", items.get(1).getmUriImg());

		// getImage returns the src of an img tag inside HTML, with or without the self-closing
		// slash.
		assertEquals("a.jpg", handler.getImage("<p>x<img src=\"a.jpg\" /></p>"));
		assertEquals("b.png", handler.getImage("<img src=\"b.png\">"));
	}

	@Test
	public void xmlParserReadsTheItems() {
		ArrayList<FeedsObj> items = XMLParser.parserNews(RSS);
		assertEquals(2, items.size());
		assertEquals("Second", items.get(1).getmNewsTitle());
		assertEquals("http://news.example/2", items.get(1).getmLinkNews());
		assertEquals("Tue, 18 Aug 2026", items.get(1).getmPubDate());
		// XMLParser yields an empty image for the second item, where RSSHandler read the image
		// element's address.
		assertEquals("", items.get(1).getmUriImg());
	}

	@Test
	public void moreAppsShowsARowPerApp() {
		// A bare Activity is enough as the adapter's context.
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ArrayList<AppObj> apps = new ArrayList<AppObj>();
		for (String name : new String[] { "Scores", "Tables" }) {
			AppObj app = new AppObj();
			app.setmName(name);
			app.setmLink("http://apps.example/" + name + ".png");
			apps.add(app);
		}
		MoreAppsAdapter adapter = new MoreAppsAdapter(activity, apps);
		assertEquals(2, adapter.getCount());
		// getView is called with a null parent here and still inflates the row.
		assertEquals("Tables", text(adapter.getView(1, null, null), R.id.lbl_app_name));
		// A null app list counts as zero rows instead of throwing.
		assertEquals(0, new MoreAppsAdapter(activity, null).getCount());
	}
}
