package pdf;

import n6.d_2;
import n6.h;

import r6.c_2;
import r6.g_2;

public class PdfObjectWrapper implements c_2 {
   private final d_2 dictionary;

   public PdfObjectWrapper() {
      this(g_2.e);
   }

   public PdfObjectWrapper(d_2 dictionary) {
      this.dictionary = dictionary;
   }

   public PdfObjectWrapper(g_2 value) {
      this.dictionary = new d_2();
      this.dictionary.A0(h.G8, h.d6);
      this.dictionary.B0(h.d5, value);
   }

   @Override
   public d_2 p() {
      return this.dictionary;
   }

   @Override
   public boolean equals(Object obj) {
      if (!(obj instanceof PdfObjectWrapper)) {
         return false;
      } else {
         PdfObjectWrapper other = (PdfObjectWrapper)obj;
         return other.p() == this.p();
      }
   }

   @Override
   public int hashCode() {
      return this.dictionary.hashCode();
   }
}
