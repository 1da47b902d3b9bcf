/*
 * Runs HeightProfile.main end to end on files in a temporary folder, checking the PNG it writes,
 * its refusal when a filename is missing, and that GpxReader gives null for a missing file.
 */
package net.evvavan.heightprofile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import net.evvavan.heightprofile.service.GpxReader;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class HeightProfileTest {

	/**
	 * Only the four trkpt points count, so the waypoint's 999 must not appear, and the character
	 * reference in the second elevation must still read as 120.
	 */
	private static final String GPX = "<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\">\n"
			+ "<wpt lat=\"61\" lon=\"11\"><ele>999</ele></wpt>\n"
			+ "<trk><trkseg>\n"
			+ "<trkpt lat=\"60.00\" lon=\"10.00\"><ele>100</ele></trkpt>\n"
			+ "<trkpt lat=\"60.01\" lon=\"10.00\"><ele>1&#50;0</ele></trkpt>\n"
			+ "<trkpt lat=\"60.01\" lon=\"10.02\"><ele>300</ele></trkpt>\n"
			+ "<trkpt lat=\"60.02\" lon=\"10.02\"><ele>50</ele></trkpt>\n"
			+ "</trkseg></trk></gpx>\n";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void drawsProfileOfTrack() throws Exception {
		File gpx = folder.newFile("track.gpx");
		Files.writeString(gpx.toPath(), GPX);
		File png = new File(folder.getRoot(), "profile.png");

		HeightProfile.main(new String[] { gpx.getPath(), png.getPath() });

		BufferedImage image = ImageIO.read(png);
		assertEquals(500, image.getWidth());
		assertEquals(300, image.getHeight());
		// Row 0 holds the x values and row 1 holds the y values.
		double[][] items = new GpxReader(gpx.getPath()).readGpx().toArray();
		// Each step is 0.01° of latitude, or 0.02° of longitude near 60°N where cos is about 0.5,
		// so about 6371 × 0.01 × π/180 ≈ 1.112 km.
		assertArrayEquals(new double[] { 0, 1.112, 2.224, 3.336 }, items[0], 0.001);
		assertArrayEquals(new double[] { 100, 120, 300, 50 }, items[1], 0);
	}

	@Test
	public void asksForBothFilenames() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Captures console output, and the finally block restores System.out even if main throws.
		System.setOut(new PrintStream(printed));
		try {
			HeightProfile.main(new String[] { folder.getRoot().getPath() + "/track.gpx" });
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().contains("ERROR: Specify both input and output filename"));
		// An empty folder shows that main wrote no PNG.
		assertEquals(0, folder.getRoot().list().length);
	}

	@Test
	public void missingFileGivesNull() {
		String gpx = new File(folder.getRoot(), "none.gpx").getPath();
		assertNull(new GpxReader(gpx).readGpx());
		HeightProfile.main(new String[] { gpx, gpx + ".png" });
		// No PNG was written for the missing input.
		assertEquals(0, folder.getRoot().list().length);
	}

}
