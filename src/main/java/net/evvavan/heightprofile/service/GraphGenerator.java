/*
 * Renders an XYSeries as a line chart and writes it as a PNG image to the file path given at
 * construction.
 */
package net.evvavan.heightprofile.service;

import java.io.File;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartUtilities;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

public class GraphGenerator {

	private static Logger logger = Logger.getLogger(GraphGenerator.class);
	private String filename;

	public GraphGenerator(String filename) {
		this.filename = filename;
	}

	/**
	 * The series is wrapped in a one-series collection because the chart factory takes a dataset;
	 * the titles are fixed, and the legend, tooltips and URLs are turned off.
	 */
	public void generate(XYSeries series) {

		XYSeriesCollection dataset = new XYSeriesCollection();
		dataset.addSeries(series);

		JFreeChart chart = ChartFactory.createXYLineChart("Hoydeprofil",
				"distanse (km)", "m.o.h.", dataset, PlotOrientation.VERTICAL,
				false, false, false);

		try {
			// The image is 500 by 300 pixels; an IOException is only logged, so the caller gets no
			// signal that the file was not written.
			ChartUtilities.saveChartAsPNG(new File(this.filename), chart, 500,
					300);
		} catch (IOException e) {
			logger.error("could not save file ", e);
		}

	}

}
