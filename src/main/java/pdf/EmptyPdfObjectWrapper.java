package pdf;

import r6.c_2;

public final class EmptyPdfObjectWrapper implements c_2 {
}
