package ru.yandex.metro.promocode.data.model;

import com.annimon.stream.Optional;

/**
 * A partner's promo code as a row of the older promo list shows it; each text or picture may be
 * absent.
 */
public class PromoCode {
  public Optional<String> title = Optional.empty();
  public Optional<String> expiration = Optional.empty();
  public Optional<String> disclaimer = Optional.empty();
  public Optional<String> serviceName = Optional.empty();
  public Optional<String> coverUrl = Optional.empty();
  public Optional<String> logoUrl = Optional.empty();
}
