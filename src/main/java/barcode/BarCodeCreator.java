package barcode;

import java.awt.image.BufferedImage;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.apache.avalon.framework.configuration.Configuration;
import org.apache.avalon.framework.configuration.DefaultConfiguration;
import org.krysalis.barcode4j.HumanReadablePlacement;
import org.krysalis.barcode4j.TextAlignment;
import org.krysalis.barcode4j.impl.code39.Code39Bean;
import org.krysalis.barcode4j.impl.upcean.EAN8Bean;
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider;
import org.krysalis.barcode4j.tools.UnitConv;

public class BarCodeCreator {

    public BitmapCanvasProvider generateOrderBarCode(String ord_no, String cust_name) {
        OutputStream fout = null;
        BitmapCanvasProvider canvas = null;
        try {
            String file_loc = getFileLocation();
            EAN8Bean ean8 = new EAN8Bean();
            // The location is prepended with no separator added, so it must end with one; location
            // out/ and order 1234567 give out/1234567.jpg.
            fout = new FileOutputStream(file_loc +ord_no + ".jpg");
            int resolution = 150;//[dpi]
            canvas = new BitmapCanvasProvider(fout, "image/jpeg", resolution, BufferedImage.TYPE_BYTE_GRAY, false, 0);
            ean8.setModuleWidth(0.33);
            ean8.setBarHeight(8);
            // The order number is the EAN-8 message, so it must satisfy EAN-8 rules.
            ean8.generateBarcode(canvas, ord_no);
            canvas.deviceText(cust_name, 0, 30, 13.3, "Times New Roman", 3, TextAlignment.TA_CENTER);
            canvas.deviceText("\u00a9Example Press Co", 0, 30, 15.3, "Times New Roman", 2, TextAlignment.TA_CENTER);
            canvas.finish();
            fout.close();
        } catch (FileNotFoundException ex) {
            // This catch precedes the IOException one because FileNotFoundException is its
            // subclass; canvas is still null here since the stream constructor threw before
            // assignment.
            Logger.getLogger(BarCodeCreator.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IOException ex) {
            Logger.getLogger(BarCodeCreator.class.getName()).log(Level.SEVERE, null, ex);
            canvas = null;
        } finally {
            if (fout != null) {
                try {
                    fout.close();
                } catch (IOException ex) {
                    Logger.getLogger(BarCodeCreator.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
        }
        // This is null if the file could not be opened or written.
        return canvas;
    }
    
    public String getFileLocation(){
        Properties configProp = new Properties();
        Thread currentThread = Thread.currentThread();
        ClassLoader contextClassLoader = currentThread.getContextClassLoader();
        // The properties file must be reachable through the current thread's context class loader.
        InputStream in = contextClassLoader.getResourceAsStream("order_issue/fileloc.properties");
        
        try {
            configProp.load(in);
            in.close();
        } catch (IOException e) {
            for (StackTraceElement element : e.getStackTrace()) {
                System.out.println(element);
            }
        }
        // Yields null when the key is absent or nothing was loaded.
        String file_location = configProp.getProperty("file.location");
        
        return file_location;
    }

    public BitmapCanvasProvider generateEmpBarcode(String emp_id) {
        //Create the barcode bean
        Code39Bean bean = new Code39Bean();
        
        // At 150 dpi one pixel is 25.4/150, about 0.169 mm, so narrow bars are one pixel and wide
        // bars three.
        final int dpi = 150;
        //Configure the barcode generator
        bean.setModuleWidth(UnitConv.in2mm(1.0f / dpi)); //makes the narrow bar 
        //width small as possible
        bean.setWideFactor(3);
        bean.doQuietZone(false);
        //Create the in-memory canvas
        BitmapCanvasProvider canvas = new BitmapCanvasProvider(
                    null, "image/jpeg", 
                    dpi, BufferedImage.TYPE_BYTE_BINARY, false, 0);
        // Set before generateBarcode so the symbol is drawn without human-readable text.
        bean.setMsgPosition(HumanReadablePlacement.HRP_NONE);
        bean.generateBarcode(canvas, emp_id);
        try {
            canvas.finish();
        } catch (IOException ex) {
            Logger.getLogger(BarCodeCreator.class.getName()).log(Level.SEVERE, null, ex);
        }
  
        return canvas;
    }

    private static Configuration buildCfg(String type) {
        // Nests the given symbology element under barcode, holding human-readable with a placement
        // child set to bottom.
        DefaultConfiguration cfg = new DefaultConfiguration("barcode");
        DefaultConfiguration child = new DefaultConfiguration(type);
        cfg.addChild(child);

        DefaultConfiguration attr = new DefaultConfiguration("human-readable");
        DefaultConfiguration subAttr = new DefaultConfiguration("placement");
        subAttr.setValue("bottom");
        attr.addChild(subAttr);
        
        child.addChild(attr);
        return cfg;
    }
}
