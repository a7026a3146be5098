/*
 * Checked exception for one invalid cell of an edited table: the message carries the error key,
 * and the exception also holds the row index and the field name.
 */
package org.dorlanix.gwt.common;

/**
 * A field error in one row of a table: the message is the error's key, the row is the row's index.
 */
public class TableFieldErrorException extends Exception {
  private static final long serialVersionUID = 1L;

	protected int         row;
	protected String      fieldName;

	public TableFieldErrorException(String key, int row, String fieldName) {
		super(key);
		this.row = row;
		this.fieldName = fieldName;
	}

	public int getRow() {
		return row;
	}

	public String getFieldName() {
		return fieldName;
	}
}
