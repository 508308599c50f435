// Stand-in for the SenseTime card-recognition SDK (a vendor AAR no registry serves): the base type of a
// recognised card.
package com.sensetime.card;

public class Card {
}
