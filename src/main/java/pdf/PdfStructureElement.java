/*
 * Provides a name tree whose values are structure elements: PDNameTreeNode calls convertCOSToPD
 * for each value and createChildNode for each kid, so subtrees convert values the same way.
 */
package pdf;

import com.tom_roush.pdfbox.cos.COSBase;
import com.tom_roush.pdfbox.cos.COSDictionary;
import com.tom_roush.pdfbox.pdmodel.common.PDNameTreeNode;
import com.tom_roush.pdfbox.pdmodel.documentinterchange.logicalstructure.PDStructureElement;



public class PdfStructureElement extends PDNameTreeNode<PDStructureElement> {
   public PdfStructureElement(COSDictionary dictionary) {
      super(dictionary);
   }

   @Override
   protected PDStructureElement convertCOSToPD(COSBase base) {
      // A value that is not a dictionary makes this cast throw ClassCastException.
      return new PDStructureElement((COSDictionary) base);
   }

   @Override
   protected PdfStructureElement createChildNode(COSDictionary dictionary) {
      return new PdfStructureElement(dictionary);
   }
}
