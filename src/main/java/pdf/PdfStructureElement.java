package pdf;

import com.tom_roush.pdfbox.pdmodel.documentinterchange.logicalstructure.g_2;

import n6.d_2;

import r6.e_2;

public class PdfStructureElement extends e_2<g_2> {
   public PdfStructureElement(d_2 dictionary) {
      super(dictionary);
   }
}
