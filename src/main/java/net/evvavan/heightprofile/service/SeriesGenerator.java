package net.evvavan.heightprofile.service;

import java.util.ArrayList;

import net.evvavan.heightprofile.model.TrackPoint;

import org.jfree.data.xy.XYSeries;

/**
 * Turns track points into a series of distance along the track (km) against elevation (m).
 */
public class SeriesGenerator {

	private static final double EARTH_RADIUS_KM = 6371;

	public XYSeries generateSeries(ArrayList<TrackPoint> points) {
		XYSeries series = new XYSeries("Hoydeprofil");
		double distance = 0;
		TrackPoint previous = null;
		for (TrackPoint point : points) {
			if (previous != null) {
				distance += distance(previous, point);
			}
			series.add(distance, point.elevation);
			previous = point;
		}
		return series;
	}

	// great-circle distance in km by the haversine formula
	private double distance(TrackPoint a, TrackPoint b) {
		double dLat = Math.toRadians(b.latitude - a.latitude);
		double dLon = Math.toRadians(b.longitude - a.longitude);
		double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(a.latitude))
				* Math.cos(Math.toRadians(b.latitude)) * Math.pow(Math.sin(dLon / 2), 2);
		return 2 * EARTH_RADIUS_KM * Math.asin(Math.sqrt(h));
	}

}
