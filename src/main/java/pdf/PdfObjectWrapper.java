/*
 * Wraps a PDFBox dictionary: it either adopts an existing one or builds a new page dictionary of
 * type Page with the given media box.
 */
package pdf;

import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.cos.COSName;

import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

public class PdfObjectWrapper implements COSObjectable {
   private final COSDictionary dictionary;

   public PdfObjectWrapper() {
      // With no argument, the media box is US Letter size, 612 by 792 points.
      this(PDRectangle.LETTER);
   }

   public PdfObjectWrapper(COSDictionary dictionary) {
      this.dictionary = dictionary;
   }

   public PdfObjectWrapper(PDRectangle value) {
      this.dictionary = new COSDictionary();
      this.dictionary.setItem(COSName.TYPE, COSName.PAGE);
      this.dictionary.setItem(COSName.MEDIA_BOX, value);
   }

   @Override
   public COSDictionary getCOSObject() {
      return this.dictionary;
   }

   @Override
   public boolean equals(Object obj) {
      if (!(obj instanceof PdfObjectWrapper)) {
         return false;
      } else {
         PdfObjectWrapper other = (PdfObjectWrapper)obj;
         // Equality is identity of the wrapped dictionary, so two wrappers around separate
         // dictionaries with equal contents are unequal.
         return other.getCOSObject() == this.getCOSObject();
      }
   }

   @Override
   public int hashCode() {
      return this.dictionary.hashCode();
   }
}
