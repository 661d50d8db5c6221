/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.zallalio.made.easy.modal;

public class FinalYearExam {
}
