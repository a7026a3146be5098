/*
 * Persistent rights of one user in one section. The named queries select rows by user, by section
 * and by id, and one query joins Section to build table rows.
 */
package org.dorlanix.security.entity;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;

/**
 * One user's rights in one section. The has* flags are "Y" when granted. Lists come in id order,
 * so the plain rows and the table rows line up.
 */
@Entity
@NamedQueries({
	// The by-user list and the table-row query both sort by id, and the test relies on this to
	// match entries at equal positions.
	@NamedQuery(name = "SystemUserSection.SystemUserSectionListBySysUserId",
		query = "SELECT us FROM SystemUserSection us WHERE us.systemUserId = :systemUserId ORDER BY us.id"),
	@NamedQuery(name = "SystemUserSection.SystemUserSectionListBySectionId",
		query = "SELECT us FROM SystemUserSection us WHERE us.sectionId = :sectionId"),
	@NamedQuery(name = "SystemUserSection.SystemUserSectionById",
		query = "SELECT us FROM SystemUserSection us WHERE us.id = :id"),
	@NamedQuery(name = "SystemUserSection.SystemUserSectionTableRowDOs",
		query = "SELECT NEW org.dorlanix.security.domain.SystemUserSectionTableRowDO(us.id, us.systemUserId,"
			+ " us.sectionId, s.name, us.hasView, us.hasAssign, us.hasCancel, us.hasComplete, us.hasRelease)"
			+ " FROM SystemUserSection us, Section s WHERE s.id = us.sectionId AND us.systemUserId = :systemUserId"
			+ " ORDER BY us.id")
})
public class SystemUserSection {
	@Id
	@GeneratedValue(strategy = GenerationType.IDENTITY)
	protected Integer     id;
	// User and section ids are stored as plain integers with no mapped relation, so nothing here
	// checks that they exist; the test stores rows for user 10, which is not seeded.
	protected Integer     systemUserId;
	protected Integer     sectionId;
	protected String      hasView;
	protected String      hasAssign;
	protected String      hasCancel;
	protected String      hasComplete;
	protected String      hasRelease;

	// Only a getter exists, because the database assigns the id.
	public Integer getId() {
		return id;
	}

	public Integer getSystemUserId() {
		return systemUserId;
	}

	public void setSystemUserId(Integer systemUserId) {
		this.systemUserId = systemUserId;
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
