package app.dashboard.state;

/**
 * Mutable card texts, all null until a setter runs. The subclasses shown leave these out of equals
 * and hashCode, so setting them after an item is in a hash set does not change where it sits.
 */
public abstract class BaseCardUiState {
   private String cardTitle;
   private String cardSubtitle;
   private String actionLabel;
   private String cardIcon;
   private String cardImage;
   /** The section item's id and tag from the dashboard configuration; tracking reads the tag as the item code. */
   private String id;
   private String tag;

   public final String getActionLabel() {
      return this.actionLabel;
   }

   public final String getCardImage() {
      return this.cardImage;
   }

   public final String getCardIcon() {
      return this.cardIcon;
   }

   public final String getCardSubtitle() {
      return this.cardSubtitle;
   }

   public final String getCardTitle() {
      return this.cardTitle;
   }

   public final void setActionLabel(String actionLabel) {
      this.actionLabel = actionLabel;
   }

   public final void setCardImage(String cardImage) {
      this.cardImage = cardImage;
   }

   public final void setCardIcon(String cardIcon) {
      this.cardIcon = cardIcon;
   }

   public final void setCardSubtitle(String cardSubtitle) {
      this.cardSubtitle = cardSubtitle;
   }

   /** The section adapters stamp their section title here; tracking reads it back as the card subtitle. */
   public final void setSectionTag(String sectionTag) {
      this.cardSubtitle = sectionTag;
   }

   public final void setCardTitle(String cardTitle) {
      this.cardTitle = cardTitle;
   }

   public final String getId() {
      return this.id;
   }

   public final void setId(String id) {
      this.id = id;
   }

   public final String getTag() {
      return this.tag;
   }

   public final void setTag(String tag) {
      this.tag = tag;
   }

   public final String getItemCode() {
      return this.tag;
   }
}
