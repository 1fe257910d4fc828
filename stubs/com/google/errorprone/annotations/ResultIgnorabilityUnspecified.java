package com.google.errorprone.annotations;

import java.lang.annotation.Documented;

/**
 * Stand-in for Error Prone's annotation that marks a method whose result may or may not be ignored; the served
 * error_prone_annotations jars don't hold it. It carries no behaviour.
 */
@Documented
public @interface ResultIgnorabilityUnspecified {
}
