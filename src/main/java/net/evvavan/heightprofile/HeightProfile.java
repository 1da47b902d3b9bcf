/*
 * Command-line entry point that reads the GPX file named by the first argument into an XYSeries
 * and draws it as a chart into the file named by the second argument.
 */
package net.evvavan.heightprofile;

import net.evvavan.heightprofile.service.GpxReader;
import net.evvavan.heightprofile.service.GraphGenerator;

import org.apache.log4j.Logger;
import org.jfree.data.xy.XYSeries;

public class HeightProfile {
    
    private static Logger logger = Logger.getLogger(HeightProfile.class);
    
	public static void main(String argv[]){
	    
	    if(argv.length < 2) {
	        System.out.println("ERROR: Specify both input and output filename");
	    } else {
	        System.out.println("in " + argv[0] + " out " + argv[1]);
	        GpxReader reader = new GpxReader(argv[0]);
	        GraphGenerator gg = new GraphGenerator(argv[1]);
	        XYSeries series = reader.readGpx();
	        // readGpx returns null after logging a read or parse failure, so no chart file is
	        // written in that case.
	        if(series != null) {
	            gg.generate(series);
	        }
	    }
		
	}

}
