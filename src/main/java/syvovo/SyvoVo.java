/*
 * Renders employee ID 1001 as a Code 39 barcode, discarding it.
 */
package syvovo;

import barcode.BarCodeCreator;

public class SyvoVo {
    
    public static void main(final String[] args) {
        BarCodeCreator barcode_gen = new BarCodeCreator();
        barcode_gen.generateEmpBarcode("1001");
    }
    
}
