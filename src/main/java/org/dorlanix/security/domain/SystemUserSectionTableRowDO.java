/*
 * Permission row extended with its section's name; each instance is one line of a user's rights
 * table.
 */
package org.dorlanix.security.domain;

/**
 * One row of a user's section permission table: the permission row with its section's name.
 */
public class SystemUserSectionTableRowDO extends SystemUserSectionDO {
  private static final long serialVersionUID = 1L;

	/**
	 * Copied from Section.name through the query's join.
	 */
	protected String      sectionName;

	public SystemUserSectionTableRowDO() {
	}

	/**
	 * Argument order matches the SystemUserSection.SystemUserSectionTableRowDOs constructor
	 * expression; the constructor fills the inherited protected fields directly and leaves delete
	 * null.
	 */
	public SystemUserSectionTableRowDO(Integer id, Integer systemUser, Integer sectionId,
			String sectionName, String hasView, String hasAssign, String hasCancel,
			String hasComplete, String hasRelease) {
		this.id = id;
		this.systemUser = systemUser;
		this.sectionId = sectionId;
		this.sectionName = sectionName;
		this.hasView = hasView;
		this.hasAssign = hasAssign;
		this.hasCancel = hasCancel;
		this.hasComplete = hasComplete;
		this.hasRelease = hasRelease;
	}

	public String getSectionName() {
		return sectionName;
	}

	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
	}
}
