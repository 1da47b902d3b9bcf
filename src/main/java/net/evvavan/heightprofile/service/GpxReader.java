/*
 * Parses a GPX file with a SAX reader, collects its track points through GpxSaxHandler, and turns
 * them into an XYSeries using SeriesGenerator.
 */
package net.evvavan.heightprofile.service;

import java.io.FileReader;
import java.util.ArrayList;

import javax.xml.parsers.SAXParserFactory;

import net.evvavan.heightprofile.model.TrackPoint;

import org.apache.log4j.Logger;
import org.jfree.data.xy.XYSeries;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.XMLReaderFactory;

public class GpxReader {
	
	public String filename;
	private static Logger logger = Logger.getLogger(GpxReader.class);
	
	public GpxReader(String filename) {
		this.filename = filename;
	}
	
	/**
	 * Any failure while opening, parsing or converting is logged and yields null instead of an
	 * exception, so callers must check the result.
	 */
	public XYSeries readGpx() {
		SAXParserFactory.newInstance();
		
		// Try-with-resources closes the file reader on both success and failure.
		try (FileReader fr = new FileReader(this.filename)) {
			XMLReader xr = XMLReaderFactory.createXMLReader();
			// do not resolve external entities from the input file
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			GpxSaxHandler gpxhandler = new GpxSaxHandler();
			xr.setContentHandler(gpxhandler);
			xr.parse(new InputSource(fr));
			// The handler's point list is read only after parse has returned, when the whole
			// document has been processed.
			ArrayList<TrackPoint> points = gpxhandler.getTrackPoints();
			SeriesGenerator sg = new SeriesGenerator();
			return sg.generateSeries(points);
			
			
		} catch (Exception e) {
			logger.error("error reading GPX fil e" + e);
			e.printStackTrace();
			return null;
		}
	}
	

	
	
}
