/*
 * Converts an RSS XML string into a list of FeedsObj using jsoup's XML parser. For each item, it
 * takes the first title, pubDate and link texts, and leaves the image empty.
 */
package com.welranex.ciyaro.xml.utils;

import com.welranex.ciyaro.objects.FeedsObj;

import java.util.ArrayList;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.parser.Parser;
import org.jsoup.select.Elements;

public class XMLParser {

	// lấy danh sách tin tức
	public static ArrayList<FeedsObj> parserNews(String xmlNewsList){
		ArrayList<FeedsObj> arrNews = new ArrayList<FeedsObj>();
		Document doc = Jsoup.parse(xmlNewsList, "", Parser.xmlParser());
		Elements items = doc.select("item");
		for (Element e: items){
			// Reparsing the item on its own keeps the selects below from matching tags outside
			// this item; each item must hold title, pubDate and link, since first() gives null
			// otherwise.
			Document childDoc = Jsoup.parse(e.toString(), "", Parser.xmlParser());
			
			Element titleE = childDoc.select("title").first();
			String title = titleE.text();
			
			Element pubDateE = childDoc.select("pubDate").first();
			String pubDate = pubDateE.text();
			
			Element linkE = childDoc.select("link").first();
			String link = linkE.text();
			
			String img = "";
			
			FeedsObj news = new FeedsObj(title, img, link, pubDate);
			arrNews.add(news);		
		}
		return arrNews;
	}
	
}
