/*
 * Checks that an employee barcode has both dark and light pixels across its middle row, that an
 * order barcode is read back as a wider-than-tall JPEG, and that a target file that cannot be
 * opened yields null.
 */
package barcode;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

public class BarCodeCreatorTest {

    @Test
    public void empBarcodeHasDarkBarsAndLightGaps() {
        BufferedImage image = new BarCodeCreator().generateEmpBarcode("1001").getBufferedImage();
        boolean dark = false;
        boolean light = false;
        for (int x = 0; x < image.getWidth(); x++) {
            // The low byte is the blue channel, used here as a grey level; 128 splits dark from
            // light.
            int grey = image.getRGB(x, image.getHeight() / 2) & 0xff;
            dark |= grey < 128;
            light |= grey >= 128;
        }
        assertTrue(dark && light);
    }

    @Test
    public void orderBarcodeIsWrittenToConfiguredFolder() throws Exception {
        File label = new File("1234567.jpg");
        try {
            assertNotNull(new BarCodeCreator().generateOrderBarCode("1234567", "Jane Doe"));
            BufferedImage image = ImageIO.read(label);
            assertTrue(image.getWidth() > image.getHeight());
        } finally {
            // Runs even when an assertion fails, so no stray image is left behind.
            label.delete();
        }
    }

    @Test
    public void orderBarcodeGivesNullWhenFileCannotBeOpened() {
        // Expects null rather than an exception when the path's directory is absent.
        assertNull(new BarCodeCreator().generateOrderBarCode("no_such_dir/1234567", "Jane Doe"));
    }
}
