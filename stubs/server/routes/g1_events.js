// Event list: featured events in two groups (past, upcoming), regular events, resources, and the
// user's enrolment in an event.
module.exports = function (app, db, h) {
  const ofProgram = (list, req) => list.filter(x => String(x.parentId) === String(req.body.parent_id));
  const plain = ({ parentId, ...rest }) => rest;
  const today = () => new Date().toISOString().slice(0, 10);

  // every route here needs a session
  function user(req, res) {
    const u = h.user(req);
    if (!u) h.reply(res, 401, 'Session expired, please log in again');
    return u;
  }

  app.post('/getEvents', (req, res) => {
    if (!user(req, res)) return;
    const list = ofProgram(db.featured_events, req).sort((a, b) => a.event_date.localeCompare(b.event_date)).map(plain);
    const groups = [list.filter(e => e.event_date < today()), list.filter(e => e.event_date >= today())];
    h.reply(res, 200, 'Events', { eventimgPath: h.imgPath(req), events: list.length ? groups : null });
  });

  app.post('/getRegularEvents', (req, res) => {
    if (!user(req, res)) return;
    const list = ofProgram(db.regular_events, req).sort((a, b) => a.start_date.localeCompare(b.start_date)).map(plain);
    h.reply(res, 200, 'Regular events', { eventimgPath: h.imgPath(req), events: list.length ? list : null });
  });

  app.post('/getResources', (req, res) => {
    if (!user(req, res)) return;
    const list = ofProgram(db.resources, req).map(r => ({ id: r.id, title: r.title, image: r.image, content_url: h.imgPath(req) + r.file }));
    h.reply(res, 200, 'Resources', { eventimgPath: h.imgPath(req), data: list.length ? list : null });
  });

  // is_enable is 1 when the user is registered for the event
  app.post('/enrollEvent', (req, res) => {
    const u = user(req, res);
    if (!u) return;
    const event = db.featured_events.find(e => String(e.id) === String(req.body.event_id));
    if (!event) return h.reply(res, 404, 'No such event');
    const registered = db.event_registrations.some(r => r.user_id === u.id && r.event_id === event.id);
    h.reply(res, 200, registered ? 'Registered' : 'Not registered', {
      cmd: 'enrollEvent', is_enable: registered ? 1 : 0, eventInfo: plain(event), imgPath: h.imgPath(req), spImagePath: h.imgPath(req)
    });
  });
};
