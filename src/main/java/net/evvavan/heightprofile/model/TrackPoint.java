package net.evvavan.heightprofile.model;

/**
 * One point of a GPX track: latitude and longitude in degrees, elevation in metres.
 */
public class TrackPoint {

	public double latitude;
	public double longitude;
	public double elevation;

	public TrackPoint(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}

}
