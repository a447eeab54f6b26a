/*
 * Downloads an RSS-style XML feed from a URL, reads every item element with DOM and turns each one
 * into a News, keeping document order. The private getImage helper extracts an image path from an
 * HTML fragment with a regex. Only parseXmlNews reads the DEBUG flag, which switches on per-item
 * logging.
 */
package com.priretra.utility;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class XmlParser {
	
	private static final boolean DEBUG = true;
	
	/**
	 * Ritorna la LinkedList di news
	 */
	public static LinkedList<News> parseXmlNews(String request, Context context) {

		LinkedList<News> listaNews = new LinkedList<News>();
		
		// Every caught exception comes from building the URL, the parser or the stream, all before
		// the loop. In those cases the stack trace is printed and an empty list is returned.
		try {
			URL url = new URL(request);
			
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			DocumentBuilder db = dbf.newDocumentBuilder();
			InputStream stream = url.openStream();
			Document doc;
			try {
				doc = db.parse(new InputSource(stream));
			} finally {
				stream.close();
			}
			doc.getDocumentElement().normalize();
			NodeList nodeList = doc.getElementsByTagName("item");

			// Parse all the item tags
			for (int i = 0; i < nodeList.getLength(); i++) {
				Node node = nodeList.item(i);
				Element fstElmnt = (Element) node;
				NodeList titleList = fstElmnt.getElementsByTagName("title");
				NodeList linkList = fstElmnt.getElementsByTagName("link");
				NodeList descList = fstElmnt.getElementsByTagName("description");
				NodeList dataList = fstElmnt.getElementsByTagName("pubDate");
				NodeList immagine = fstElmnt.getElementsByTagName("enclosure");
								
				
				// Title, link and description come from the first matching child. Enclosure and
				// pubDate are optional and fall back to an empty string.
				String title = titleList.item(0).getTextContent() + "";
				String link = linkList.item(0).getTextContent();
				String descrizione = descList.item(0).getTextContent() + "";
				
				String image = "";
				
				if(immagine.item(0) != null) {
			    	// The image is the url attribute of the first enclosure element.
			    	image = immagine.item(0).getAttributes().getNamedItem("url").getTextContent() + "";
				} 
				
				
				
				String data = "";
				
				if(dataList.item(0) != null) {
					data = dataList.item(0).getTextContent() + "";
				}
				
				
				// Inserisco la news nella lista
				listaNews.add(new News(title, link, image, data, descrizione, context));
				// LOG
				if (DEBUG){
					Log.e("title[" + i + "]", title);
					Log.e("link[" + i + "]", link);
					Log.e("img[" + i + "]", image);
					Log.e("data[" + i + "]", data);
				}
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return listaNews;
	}
	
	
	/**
	 * Filtra la stringa iniziale convertendola in un link.
	 * 
	 * 
	 * @param desc stringa src="{link}" alt=bblablabla
	 * @return stringa "{link}"
	 */
	private static String getImage(String desc){
		String imgLink = "";
		Pattern p = Pattern.compile("src=.* alt=\"\"");
		Matcher m = p.matcher(desc);
		
		// Controllo se ho trovato una corrispondenza, e filtro di conseguenza
		if(m.find()){
			// For example, src="a.jpg" alt="" is split on spaces, and the first piece,
			// src="a.jpg", loses its src= and quotes, giving a.jpg. The greedy .* reaches the last
			// alt="", but only the first token is kept. With no match the result stays empty.
			imgLink = m.group(0).split(" ")[0].replace("src=", "").replace("\"", "");
		}
		return imgLink;
	}
	

}
