// Stand-in for a Google Mobile Ads SDK internal (ad click event).
package app.component;

public interface AdClickEvent {}
