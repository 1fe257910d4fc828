package pdf;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.pdmodel.common.COSObjectable;

public final class EmptyPdfObjectWrapper implements COSObjectable {
   // Wraps nothing: its object is an empty dictionary.
   @Override
   public COSBase getCOSObject() {
      return new COSDictionary();
   }
}
