/*
 * Builds track points as a SAX parser walks a GPX document: a trkpt start tag opens a point from
 * its lat and lon attributes, an ele end tag inside it sets the elevation, and the trkpt end tag
 * appends the point to the list.
 */
package net.evvavan.heightprofile.service;

import java.util.ArrayList;

import net.evvavan.heightprofile.model.TrackPoint;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Collects the track points of a GPX file, in document order, with the elevation of each.
 */
public class GpxSaxHandler extends DefaultHandler {

	private ArrayList<TrackPoint> trackPoints = new ArrayList<TrackPoint>();
	/**
	 * This is the point being built, and it is null outside any trkpt, so end tags such as a
	 * waypoint's ele are ignored.
	 */
	private TrackPoint current;
	private StringBuilder text = new StringBuilder();

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) {
		if (localName.equals("trkpt")) {
			current = new TrackPoint(Double.parseDouble(attributes.getValue("lat")),
					Double.parseDouble(attributes.getValue("lon")));
		}
		// This is cleared at every start tag, so it holds only the text since the latest one.
		text.setLength(0);
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		// Appending is needed because the parser may split one element's text over several calls.
		text.append(ch, start, length);
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (current == null) {
			return;
		}
		if (localName.equals("ele")) {
			// A trkpt without an ele keeps elevation 0.
			current.elevation = Double.parseDouble(text.toString().trim());
		} else if (localName.equals("trkpt")) {
			trackPoints.add(current);
			current = null;
		}
	}

	public ArrayList<TrackPoint> getTrackPoints() {
		// This returns the handler's own list, not a copy.
		return trackPoints;
	}

}
