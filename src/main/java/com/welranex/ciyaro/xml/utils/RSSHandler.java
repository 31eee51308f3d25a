package com.welranex.ciyaro.xml.utils;

import com.welranex.ciyaro.objects.FeedsObj;

import java.util.ArrayList;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * SAX handler that builds one FeedsObj per item element and collects them in listRSS in document
 * order.
 */
public class RSSHandler extends DefaultHandler {
	/**
	 * Giá trị FeedObj hiện tại
	 */
	public FeedsObj rss;
	/**
	 * Cờ để xác nhận việc chuyển đổi dữ liệu vào FeedObj hiện tắt
	 */
	private boolean flag = false;
	/**
	 * Định nghĩa StringBuffer các thành phần XML'
	 */
	private StringBuffer sb = new StringBuffer();
	
	/**
	 * Danh sách để đếm RSS Object
	 */
	public ArrayList<FeedsObj> listRSS = new ArrayList<FeedsObj>();

	/**
	 * Định nghĩa đường dẫn đến hình ảnh
	 */
	private String srcImg = "";

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		super.startElement(uri, localName, qName, attributes);

		// Bắt đầu đọc <item>...</item> từng cặp title/link/pubDate/desc
		if (localName.equalsIgnoreCase("item")) {
			rss = new FeedsObj();
			// flag is never reset, so channel elements before the first item are ignored but
			// everything after it is collected.
			flag = true;
		}

		if (localName.equalsIgnoreCase("enclosure")) {
			// The url is taken at the start tag because an enclosure usually has no text. It is
			// applied at the matching end tag.
			srcImg = attributes.getValue("url");
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		// Khi tìm thấy </item> thì add RSS vao danh sach
		if (localName.equalsIgnoreCase("item")) {
			// The item is added only at its closing tag, so an unclosed last item is not listed.
			listRSS.add(rss);
		} else if (flag == true) {
			// Nếu flag = true thì sẽ thực hiện đọc & tìm kiếm nội dung bên trong từng cặp thẻ
			if (localName.equalsIgnoreCase("title")) {
				// Only the title is trimmed; link and pubDate keep any surrounding whitespace.
				rss.setmNewsTitle(sb.toString().trim());
			} else if (localName.equalsIgnoreCase("link")) {
				rss.setmLinkNews(sb.toString());
			} else if (localName.equalsIgnoreCase("pubDate")) {
				rss.setmPubDate(sb.toString());
			} else if (localName.equalsIgnoreCase("enclosure")) {
				rss.setmUriImg(srcImg);
			} else if (localName.equalsIgnoreCase("image")) {
				rss.setmUriImg(sb.toString());
			}
			// The buffer is reset after each closing tag, so a field holds only the text since the
			// previous closing tag.
			sb = new StringBuffer();
		}

		super.endElement(uri, localName, qName);
	}

	@Override
	public void characters(char[] ch, int start, int length)
			throws SAXException {
		if (flag == true) {
			// One element's text may arrive in several chunks, so it is appended rather than
			// assigned.
			sb.append(new String(ch, start, length));
		}
		super.characters(ch, start, length);
	}

	/**
	 * RSS Object hiện tại
	 * 
	 * @return FeedObj
	 */
	public FeedsObj getRSSItem() {
		// Returns the item being built or the last one built, or null before the first item.
		return rss;
	}

	/**
	 * Danh sách các RSS Object
	 * 
	 * @return List<FeedObj>
	 */
	public ArrayList<FeedsObj> getListRss() {
		return listRSS;
	}

	/**
	 * Phương thức xử lý lấy URL hình ảnh từnội dung thẻ HTML có chứa các thông
	 * tin về hình ảnh.
	 * 
	 * @param <code>html</code> là một chuỗi ký tự chữa cả các thẻ HTML
	 * @return Chỉ trả về URL hình ảnh.
	 */
	public String getImage(String html) {
		// Returns the src value of the first img tag, e.g. <img src="a.jpg" /> gives "a.jpg".
		String img = "";
		String tagImage = "";
		int start = 0;
		int start2 = 0;
		start = html.indexOf("<img ");
		// With no img tag nothing is cut, and "" is returned
		String img_tmp = start < 0 ? "" : html.substring(start);
		start2 = img_tmp.indexOf("/>");
		if (start2 > 0) {
			img = img_tmp.substring(0, start2); // trong khong dau '/>
		} else {
			start2 = img_tmp.indexOf(">");
			if (start2 > 0) {
				img = img_tmp.substring(0, start2); // trong khong dau '>
			}
		}
		if (img != "") {
			// bắt đầu xử lý đến src=
			tagImage = img;
			start = tagImage.indexOf("src=\"");
			String tmp1 = tagImage.substring(start + 5);
			start2 = tmp1.indexOf("\"");
			// a tag without a double-quoted src gives ""
			img = start < 0 || start2 < 0 ? "" : tmp1.substring(0, start2);

		}
		return img;
	}
}
