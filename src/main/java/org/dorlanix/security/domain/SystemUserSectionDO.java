/*
 * Client-side copy of one user-section rights row that travels both ways: getSystemUserSections
 * lists it, and updateSystemUserSections takes it back.
 */
package org.dorlanix.security.domain;

import java.io.Serializable;

/**
 * Serializable transfer copy of one user-section permission row. The has* flags are "Y" Strings.
 */
public class SystemUserSectionDO implements Serializable {
  private static final long serialVersionUID = 1L;

	/**
	 * Null for a row not yet stored; the tests send such rows, and the update inserts them.
	 */
	protected Integer     id;
	/**
	 * The user's id. The tests leave it unset on the rows they send and pass the user to the
	 * update separately, yet read it back filled in.
	 */
	protected Integer     systemUser;
	protected Integer     sectionId;
	/**
	 * The tests' row builder sets "N" for each flag that is not granted.
	 */
	protected String      hasView;
	protected String      hasAssign;
	protected String      hasCancel;
	protected String      hasComplete;
	protected String      hasRelease;
	/**
	 * Client-set marker only: true removes the row on update.
	 */
	protected Boolean     delete;

	public Boolean getDelete() {
		return delete;
	}

	/**
	 * In the tests, a new row sent with delete set is never stored.
	 */
	public void setDelete(Boolean delete) {
		this.delete = delete;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public Integer getSystemUser() {
		return systemUser;
	}

	public void setSystemUser(Integer systemUser) {
		this.systemUser = systemUser;
	}

	public Integer getSectionId() {
		return sectionId;
	}

	public void setSectionId(Integer sectionId) {
		this.sectionId = sectionId;
	}

	public String getHasView() {
		return hasView;
	}

	public void setHasView(String hasView) {
		this.hasView = hasView;
	}

	public String getHasAssign() {
		return hasAssign;
	}

	public void setHasAssign(String hasAssign) {
		this.hasAssign = hasAssign;
	}

	public String getHasCancel() {
		return hasCancel;
	}

	public void setHasCancel(String hasCancel) {
		this.hasCancel = hasCancel;
	}

	public String getHasComplete() {
		return hasComplete;
	}

	public void setHasComplete(String hasComplete) {
		this.hasComplete = hasComplete;
	}

	public String getHasRelease() {
		return hasRelease;
	}

	public void setHasRelease(String hasRelease) {
		this.hasRelease = hasRelease;
	}
}
